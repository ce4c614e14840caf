[
 {
  "id": "1",
  "name": "经典",
  "bgUrl": "http://ringtones.example/images/classic_bg.png",
  "imgUrl": "http://ringtones.example/images/classic.png",
  "contentUrl": "http://ringtones.example/rings/classic.json"
 },
 {
  "id": "2",
  "name": "流行",
  "bgUrl": "http://ringtones.example/images/pop_bg.png",
  "imgUrl": "http://ringtones.example/images/pop.png",
  "contentUrl": "http://ringtones.example/rings/pop.json"
 },
 {
  "id": "3",
  "name": "轻音乐",
  "bgUrl": "http://ringtones.example/images/light_bg.png",
  "imgUrl": "http://ringtones.example/images/light.png",
  "contentUrl": "http://ringtones.example/rings/light.json"
 },
 {
  "id": "4",
  "name": "搞笑",
  "bgUrl": "http://ringtones.example/images/fun_bg.png",
  "imgUrl": "http://ringtones.example/images/fun.png",
  "contentUrl": "http://ringtones.example/rings/fun.json"
 }
]