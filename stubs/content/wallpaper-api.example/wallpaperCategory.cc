[
 {
  "id": "1",
  "name": "风景",
  "imgUrl": "http://wallpaper-api.example/images/scenery.png",
  "contentUrl": "http://wallpaper-api.example/wallpapers/scenery.json"
 },
 {
  "id": "2",
  "name": "动物",
  "imgUrl": "http://wallpaper-api.example/images/animal.png",
  "contentUrl": "http://wallpaper-api.example/wallpapers/animal.json"
 },
 {
  "id": "3",
  "name": "城市",
  "imgUrl": "http://wallpaper-api.example/images/city.png",
  "contentUrl": "http://wallpaper-api.example/wallpapers/city.json"
 },
 {
  "id": "4",
  "name": "花卉",
  "imgUrl": "http://wallpaper-api.example/images/flower.png",
  "contentUrl": "http://wallpaper-api.example/wallpapers/flower.json"
 }
]